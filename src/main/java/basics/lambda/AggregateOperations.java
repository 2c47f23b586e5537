package basics.lambda;

import java.util.Arrays;
import java.util.List;

/**
 * AggregateOperations class demonstrates basic use of aggregate operations
 * Provides many common functions used in data streaming and processing.
 * 
 * A java.util.stream.Stream is a sequence of elements supporting 
 * sequential and parallel aggregate operations.
 */
public class AggregateOperations {

    public static void main(String[] args) {

        List<Integer> values = Arrays.asList(23, 84, 74, 85, 54, 60);
        System.out.println("values: " + values.toString());
        
        // Must stay effectively final to be read in the filter lambda. The filter is strict, so 54
        // is dropped: 60, 74, 84, 85 print as 3C, 4A, 54, 55.
        int threshold = 54;
        System.out.println("Values greater than " + threshold + " converted to hex:");
        
        // create a stream from the values list
        values.stream();

        // create stream from the values list
        // filter entries down to those greater than 54
        // sort the filtered list
        // convert the filtered values to hex strings
        values.stream()
            .filter(val -> val > threshold)
            .sorted()
            .map(dec -> Integer.toHexString(dec).toUpperCase())
            .forEach(val -> System.out.println(val));
        
    }
    
}
