/*
 * Holds a fixed two-entry array of factory instances, each built from Factory.create.
 */
package unnamed;

public final class Factories
{
    public static final Factory factories[]
            = {
                new FirstFactory(Factory.create("")),
                new SecondFactory(Factory.create(""))
    };
}
