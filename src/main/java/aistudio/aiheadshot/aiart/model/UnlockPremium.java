/*
 * Holds a title with two separate flags, both false by default.
 */
package aistudio.aiheadshot.aiart.model;

public class UnlockPremium {
    public String title;
    public boolean checkBase;
    public boolean checkPremium;
}
