/*
 * Holds one line item as six JavaFX properties so that views can bind to or observe each field.
 * Plain getters replace a null value with a default, and toCSVString writes the item as one
 * comma-separated line.
 */
package basics.observable;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

class LineItem {

    /**
     * Each field is a final property, so bindings attached to it stay valid even when its value is
     * replaced.
     */
    private final StringProperty lineNo    = new SimpleStringProperty();
    private final StringProperty desc      = new SimpleStringProperty();
    private final StringProperty formula   = new SimpleStringProperty();
    private final DoubleProperty amount    = new SimpleDoubleProperty();
    private final IntegerProperty sort     = new SimpleIntegerProperty();
    private final StringProperty note      = new SimpleStringProperty();

    public LineItem() {
    }

    /**
     * Leaves note null, and the CSV output then writes it as an empty quoted field.
     */
    public LineItem(String ln, String dsc, String frm, double amt, int srt) {
        this.lineNo.set(ln);
        this.desc.set(dsc);
        this.formula.set(frm);
        this.amount.set(amt);
        this.sort.set(srt);
    }

    /**
     * Formula stays null here, amount 0.0 and sort 0.
     */
    public LineItem(String ln, String dsc) {
        this.lineNo.set(ln);
        this.desc.set(dsc);
    }

    /**
     * lineNo property accessor methods
     * @return 
     */
    public String getLineNo() {
        // A null lineNo is returned as an empty string.
        return lineNo.getValue() != null ? lineNo.get() : "";
    }

    public void setLineNo(String lineNo) {
        this.lineNo.set(lineNo);
    }

    /**
     * lineNo Property accessor
     * @return 
     */
    public StringProperty lineNoProperty() {
        return lineNo;
    }

    /**
     * desc property accessor
     * @return 
     */
    public String getDesc() {
        return desc.getValue() != null ? desc.get() : "";
    }

    /**
     * Set string description property
     * @param desc
     */
    public void setDesc(String desc) {
        this.desc.set(desc);
    }

    /**
     * String description property accessor
     * @return 
     */
    public StringProperty descProperty() {
        return desc;
    }

    /**
     * formula property accessor
     *
     * @return
     */
    public String getFormula() {
        // Unlike the other string getters, a null formula is returned as "0" rather than as an
        // empty string.
        return formula.getValue() != null ? formula.get() : "0";
    }

    /**
     * Set string formula description property
     *
     * @param formula
     */
    public void setFormula(String formula) {
        this.formula.set(formula);
    }

    /**
     * String formula description property accessor
     *
     * @return
     */
    public StringProperty formulaProperty() {
        return formula;
    }

    public double getAmount() {
        // The value of a DoubleProperty defaults to 0.0, so this returns the stored number.
        return amount.getValue() != null ? amount.doubleValue() : 0d;
    }

    /**
     * Set amount property
     *
     * @param amount
     */
    public void setAmount(double amount) {
        this.amount.set(amount);
    }

    /**
     * amount property accessor
     *
     * @return
     */
    public DoubleProperty amountProperty() {
        return amount;
    }

    /**
     * A null argument throws NullPointerException when it is unboxed into the int property.
     */
    public void setSort(Integer sort) {
        this.sort.set(sort);
    }
    
    public Integer getSort() {
        return sort.getValue() != null ? sort.getValue() : 0;
    }

    public IntegerProperty sortProperty() {
        return sort;
    }

    /**
     * note property accessor
     * @return 
     */
    public String getNote() {
        return note.getValue() != null ? note.get() : "";
    }

    /**
     * Set string note property
     * @param note
     */
    public void setNote(String note) {
        this.note.set(note);
    }

    /**
     * String note property accessor
     * @return 
     */
    public StringProperty noteProperty() {
        return note;
    }

    /**
     * getValueSafe turns null into an empty string. Only formula and note are quoted. For example,
     * LineItem("10","Rent","a+b",1500.0,2) gives 10,Rent,"a+b",1500.0,2,"" followed by a newline.
     */
    public String toCSVString() {

        return lineNo.getValueSafe() + "," +
               desc.getValueSafe() + "," +
               "\"" + formula.getValueSafe() + "\"," +
               amount.doubleValue() + "," +
               sort.intValue() + "," +
               "\"" + note.getValueSafe() + "\"" + "\n";
    }

}
