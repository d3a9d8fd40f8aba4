/*
 * Describes something that can be called through reflection: its arguments, return type,
 * underlying Member and varargs flag, plus invoke, which takes a parameter array.
 */
package proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface Invocable {
    List getArguments();

    Object invoke(Object[] params) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    Type getReturnType();

    Member getMember();

    boolean isVarargs();
}
