/*
 * Has no fields or methods; only its type carries meaning.
 */
package com.norvivia.zh132.net.event;

public class TokenEvent {

}
