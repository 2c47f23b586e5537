/*
 * A default method prints a roar, so implementers gain it without code.
 */
package basics.lambda.mixins;

public interface Roarable {
    
    default void roar() {
        System.out.println("Roar!!");
    }
    
}
