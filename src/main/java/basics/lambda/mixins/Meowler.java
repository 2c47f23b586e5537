/*
 * A default method prints a meow, so implementers gain it without code.
 */
package basics.lambda.mixins;

public interface Meowler {
    
    default void meow() {
        System.out.println("MeeeeOww!");
    }
    
}
