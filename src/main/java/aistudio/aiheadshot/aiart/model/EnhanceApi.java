/*
 * Carries the settings for an enhancement call: a token, an API string, a type string and a
 * process number, exposed through plain getters and setters.
 */
package aistudio.aiheadshot.aiart.model;

public class EnhanceApi extends Representation {
    private String token;
    private String api;
    private String type;
    /**
     * process is a boxed Integer, so it is null until set, and unboxing it in that state throws
     * NullPointerException.
     */
    private Integer process;

    public String getApi() {
        return api;
    }

    public Integer getProcess() {
        return process;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setProcess(Integer process) {
        this.process = process;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }
}
