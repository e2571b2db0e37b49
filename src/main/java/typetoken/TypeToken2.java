/*
 * A subclass of this abstract class captures its runtime type through captureType when it is
 * constructed and is rejected if that type is a bare type variable. Equality, hashing and printing
 * all go by that captured type.
 */
package typetoken;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public abstract class TypeToken2<T> extends TypeTokenBase<T> implements Serializable {
    /**
     * Field initializers run before the constructor body, so the check below sees the captured
     * type.
     */
    public final Type runtimeType = captureType();

    public TypeToken2() {
        // Guava's checkArgument throws IllegalArgumentException, with %s in the message replaced
        // by the captured type.
        Preconditions.checkArgument(!(runtimeType instanceof TypeVariable),
                "Cannot construct a TypeToken for a type variable.\n"
                        + "You probably meant to call new TypeToken<%s>(getClass()) that can resolve the type variable for you.\n"
                        + "If you do need to create a TypeToken of a type variable, please use TypeToken.of() instead.",
                runtimeType);
    }

    public final Type getType() {
        return runtimeType;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TypeToken2) {
            TypeToken2<?> that = (TypeToken2<?>) o;
            return this.runtimeType.equals(that.runtimeType);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return runtimeType.hashCode();
    }

    @Override
    public String toString() {
        return TypeFormatter.format(runtimeType);
    }
}
