package resolution;

import Vb.o_2;

/**
 * Name of the annotation checked by MemberFilter.AnnotationExcludingFilter.
 */
public abstract class AnnotationNames {

    /**
     * Read once when the class loads; every call returns this same object.
     */
    private static final Cc.c_2 annotationFqName =
        o_2.a_2.T;

    public static final Cc.c_2 getAnnotationFqName() {
        return annotationFqName;
    }
}
