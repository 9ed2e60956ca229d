/*
 * Wraps one RunpodInputRequest as its input property, and Representation.toString prints the whole
 * request as JSON.
 */
package aistudio.aiheadshot.aiart.model;

public class RunpodRequest extends Representation {
    private RunpodInputRequest input;


    public RunpodInputRequest getInput() {
        return input;
    }

    public void setInput(RunpodInputRequest input) {
        this.input = input;
    }
}
