package hyp;

/**
 * Stand-in for the "hyp" protector's runtime loader. The project's native method bodies now have
 * Java bodies, so there is nothing left to load: each call only notes the class key it was given.
 */
public final class Loader {
    private Loader() {}

    public static void l(int key) {}

    public static void load(int key) {}
}
