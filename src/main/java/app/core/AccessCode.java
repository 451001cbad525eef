/*
 * Mutable holder for one code string; the no-argument constructor leaves it null until setCode is
 * called.
 */
package app.core;

public class AccessCode {
    private String code;

    public AccessCode() {
    }

    public AccessCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
