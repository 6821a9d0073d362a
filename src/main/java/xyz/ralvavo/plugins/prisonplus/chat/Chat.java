package xyz.ralvavo.plugins.prisonplus.chat;

/**
 * Declares an empty class with no fields or methods.
 */
public class Chat {

}
