/*
 * Holds three public strings, user, title and content, null until assigned.
 */
package aistudio.aiheadshot.aiart.model;

public class UserReview {
    public String user;
    public String title;
    public String content;
}
