package com.aldarel.apps.cxyh.bean;

/**
 * An EventBus message. position carries the event code (e.g. 9997 after login) or a number that
 * goes with type; type is a text code or value; index and status add an id and a state.
 */
public class MessageEvent {
    public String type;
    public int position;
    public int index;
    public int status;

    public MessageEvent(String type) {
        this.type = type;
    }

    public MessageEvent(String type, int position) {
        this.type = type;
        this.position = position;
    }

    public MessageEvent(int position) {
        this.position = position;
    }

    public MessageEvent(int position, int index) {
        this.position = position;
        this.index = index;
    }

    public MessageEvent(int position, int index, int status) {
        this.position = position;
        this.index = index;
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public int getIndex() {
        return index;
    }

    public int getStatus() {
        return status;
    }
}
