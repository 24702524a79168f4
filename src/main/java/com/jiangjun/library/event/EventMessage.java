/*
 * Holds one EventKeys value, fixed at construction; receivers read it back with getKeysEnum.
 */
package com.jiangjun.library.event;

/** EventBus message carrying one key. */
public class EventMessage {
    private final EventKeys keysEnum;

    public EventMessage(EventKeys keysEnum) {
        this.keysEnum = keysEnum;
    }

    public EventKeys getKeysEnum() {
        return keysEnum;
    }
}
