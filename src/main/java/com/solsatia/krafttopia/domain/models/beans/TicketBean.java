/*
 * Carries one ticket line (id, quantity, gate, ticket type, price and image), set and read through
 * accessors with no logic of its own.
 */
package com.solsatia.krafttopia.domain.models.beans;

public class TicketBean {

    private int id;
    private int quantity;
    private String gate;
    private String ticket_type;
    /**
     * Boxed Double, so the price may be null. id and quantity are primitives and default to 0
     * instead.
     */
    private Double price;
    private String image;

    public void setGate(String gate) {
        this.gate = gate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTicket_type(String ticket_type) {
        this.ticket_type = ticket_type;
    }

    public int getId() {
        return id;
    }

    public String getTicket_type() {
        return ticket_type;
    }

    public Double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getGate() {
        return gate;
    }

    public String getImage() {
        return image;
    }
}
