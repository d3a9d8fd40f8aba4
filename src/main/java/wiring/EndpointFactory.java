package wiring;

/**
 * Marks the classes whose static methods create an endpoint, or what an endpoint needs, for the
 * dependency graph.
 */
public interface EndpointFactory {
}
