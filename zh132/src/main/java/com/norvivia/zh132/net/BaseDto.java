package com.norvivia.zh132.net;

/**
 * Body of every request: names the app, so the server answers with this app's configs and products.
 */
public class BaseDto {
    /**
     * The server reads this field by its JSON name, so the field name must stay as it is.
     */
    public String application = "zh132";
}
