/*
 * Holds a response's id and status strings plus an AiphotoResponse output, and inherits the JSON
 * toString from Representation; all three stay null until set.
 */
package aistudio.aiheadshot.aiart.model;

public class RunpodResponse extends Representation {
    private String id;
    private String status;
    private AiphotoResponse output;

    public String getId() {
        return id;
    }

    public AiphotoResponse getOutput() {
        return output;
    }

    public String getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOutput(AiphotoResponse output) {
        this.output = output;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
