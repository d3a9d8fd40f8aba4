package session;

/**
 * The remote session a local camera picture is taken for.
 */
public class ClientSession {
}
