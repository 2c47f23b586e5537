/*
 * Two lambdas implement the single-method MyFormula; for height 3.0 and width 4.0, area gives 12.0
 * and perimeter 14.0.
 */
package basics.lambda;

public class FunctionalInterfaces {
    
    public static void main(String[] args) {

        MyFormula area = (height, width) -> (height * width);
        MyFormula perimeter = (height, width) -> (2.0 * height) + (2.0 * width);
        
        System.out.println("Area      = " + area.compute(3.0, 4.0));        
        System.out.println("Perimeter = " + perimeter.compute(3.0, 4.0));        

    }

    /**
     * The compiler rejects this interface if a second abstract method is added.
     */
    @FunctionalInterface
    interface MyFormula {
        double compute(double height, double width);
    }

}
