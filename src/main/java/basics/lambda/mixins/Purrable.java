/*
 * A default method prints a purr, so implementers gain it without code.
 */
package basics.lambda.mixins;

public interface Purrable {
    
    default void purr() {
        System.out.println("Purrrrrrr...");
    }
    
}
