/*
 * Pairs a payment type with an id; the constructor takes type before id.
 */
package aistudio.aiheadshot.aiart.model;

public class PaymentModel {
    public String id;
    public String type;

    public PaymentModel(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
