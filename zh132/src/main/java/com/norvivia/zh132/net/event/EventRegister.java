/*
 * Pairs a name with a password in public fields set by the constructor.
 */
package com.norvivia.zh132.net.event;

public class EventRegister {

    public String name;
    public String password;

    public EventRegister(String name, String password) {
        this.name = name;
        this.password = password;
    }
}
