/*
 * Reuses BaseEvent's message, flag and code under its own type.
 */
package com.norvivia.zh132.net.event;

public class RegisterEvent extends BaseEvent{

}
