/*
 * Loads the cayenne.production Clojure namespace when the class initializes, then hands main,
 * clone, hashCode, toString and equals to that namespace's dash-prefixed functions. Each method
 * checks whether its var is bound and falls back to Object's behavior when it is not.
 */
package cayenne;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class production {
/**
 * Interning the private vars makes them exist before the namespace defines them, so the isBound
 * checks below stay meaningful.
 */
private static final Var mainVar = Var.internPrivate("cayenne.production", "-main");
private static final Var equalsVar = Var.internPrivate("cayenne.production", "-equals");
private static final Var toStringVar = Var.internPrivate("cayenne.production", "-toString");
private static final Var hashCodeVar = Var.internPrivate("cayenne.production", "-hashCode");
private static final Var cloneVar = Var.internPrivate("cayenne.production", "-clone");

static {
    // Loading runs during class initialization, before any method reads the vars.
    RT.var("clojure.core", "load").invoke("/cayenne/production");
}

@Override
public Object clone() {
    try {
        Object fn = cloneVar.isBound() ? cloneVar.get() : null;
        return fn != null ? ((IFn) fn).invoke(this) : super.clone();
    } catch (Throwable t) {
        // Checked exceptions from the function or super.clone pass through unchanged.
        throw rethrow(t);
    }
}

@Override
public int hashCode() {
    Object fn = hashCodeVar.isBound() ? hashCodeVar.get() : null;
    // The function's result must be a Number; longs are narrowed to int.
    return fn != null ? ((Number) ((IFn) fn).invoke(this)).intValue() : super.hashCode();
}

@Override
public String toString() {
    Object fn = toStringVar.isBound() ? toStringVar.get() : null;
    return fn != null ? (String) ((IFn) fn).invoke(this) : super.toString();
}

@Override
public boolean equals(Object obj) {
    Object fn = equalsVar.isBound() ? equalsVar.get() : null;
    return fn != null ? ((Boolean) ((IFn) fn).invoke(this, obj)).booleanValue() : super.equals(obj);
}

public static void main(String[] args) {
    Object fn = mainVar.isBound() ? mainVar.get() : null;
    // RT.seq turns an empty array into nil, so -main is then called with no arguments.
    if(fn != null)
        ((IFn) fn).applyTo(RT.seq(args));
    else throw new UnsupportedOperationException("cayenne.production/-main not defined");
}

// Rethrows any throwable unchecked, without wrapping it.
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
}
}
