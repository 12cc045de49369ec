/*
 * Tests that production's main prints its arguments through Clojure's out var, and that equals,
 * hashCode and toString act as Object's identity-based defaults.
 */
package cayenne;

import static org.junit.Assert.*;

import clojure.lang.RT;
import clojure.lang.Var;
import java.io.StringWriter;
import org.junit.Test;

public class productionTest {
@Test
public void mainPrintsTheArgumentsItStartedWith() {
    StringWriter out = new StringWriter();
    // Binding out to the StringWriter on this thread captures what main prints; popping in finally
    // stops the binding leaking past the test.
    Var.pushThreadBindings(RT.mapUniqueKeys(RT.OUT, out));
    try {
        production.main(new String[] {"alpha", "beta"});
    } finally {
        Var.popThreadBindings();
    }
    assertEquals("cayenne production started with [alpha beta]\n", out.toString());
}

@Test
public void undefinedOverridesFallBackToObject() {
    production p = new production();
    assertTrue(p.equals(p));
    assertFalse(p.equals(new production()));
    assertEquals(System.identityHashCode(p), p.hashCode());
    // Object's default format is the class name, then @, then the hash code in hex.
    assertEquals("cayenne.production@" + Integer.toHexString(p.hashCode()), p.toString());
}
}
