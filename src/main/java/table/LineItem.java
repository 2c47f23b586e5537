/*
 * Stores one ledger row as six JavaFX properties (line number, description, formula, amount, sort
 * key and note), each with a getter, a setter and a property accessor. The string getters return a
 * fallback when a property was never set: an empty string for most fields, "0" for the formula.
 * toCSVString writes all six fields into one newline-terminated line. The two-argument constructor
 * leaves formula, amount, sort and note unset, so those fall back to their defaults.
 */
package table;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/* Hold data for ledger items. */
class LineItem {
  private final StringProperty lineNo=new SimpleStringProperty();
  private final StringProperty desc=new SimpleStringProperty();
  private final StringProperty formula=new SimpleStringProperty();
  private final DoubleProperty amount=new SimpleDoubleProperty();
  private final IntegerProperty sort = new SimpleIntegerProperty();
  private final StringProperty note=new SimpleStringProperty();
  
  public LineItem() {}
  public LineItem(String ln, String dsc, String frm, double amt, int srt) {
    lineNo.set(ln);
    desc.set(dsc);
    formula.set(frm);
    amount.set(amt);
    sort.set(srt);
  }
  
  /**
   * The map table demo uses this form, so formula and note stay null there: getFormula reads "0",
   * but the CSV shows an empty quoted formula.
   */
  public LineItem(String ln, String dsc) {
    lineNo.set(ln);
    desc.set(dsc);
  }
  
  public String getLineNo() { 
    return (lineNo.getValue() != null) ? lineNo.get() : ""; 
  }
  public void setLineNo(String lineNo) { 
    this.lineNo.set(lineNo); 
  }
  public StringProperty lineNoProperty() { 
    return lineNo; 
  }
  
  public String getDesc() {
    return (desc.getValue() != null) ? desc.get() : "";
  }
  public void setDesc(String desc) { 
    this.desc.set(desc); 
  }
  public StringProperty descProperty() { 
    return desc; 
  }
  
  public String getFormula() { 
    // Unlike the other string getters, an unset formula reads as "0" rather than an empty string.
    return (formula.getValue() != null) ? formula.get() : "0";
  }
  public void setFormula(String formula) {
    this.formula.set(formula);
  }
  public StringProperty formulaProperty() {
    return formula;
  }
  
  public double getAmount() { 
    return (amount.getValue() != null) ? amount.doubleValue() : 0.0; 
  }
  public void setAmount(double amount) {
    this.amount.set(amount);
  }
  public DoubleProperty amountProperty() { 
    return amount; 
  }
  
  public void setSort(Integer sort) { this.sort.set(sort); }
  public Integer getSort() { 
    return (sort.getValue() != null) ? sort.getValue() : 0; 
  }
  public IntegerProperty sortProperty() { return sort; }
  
  public String getNote() {
    return (note.getValue() != null) ? note.get() : "";
  }
  public void setNote(String note) {
    this.note.set(note);
  }
  public StringProperty noteProperty() {
    return note;
  }
  
  /** 
   * Get the line item as a CSV formatted String.
   * Line item without trailing ","
   */
  public String toCSVString() {
    // getValueSafe turns null strings into "", so new LineItem("1","i") gives 1,i,"",0.0,0,""
    // followed by a newline. Only formula and note are wrapped in quotes.
    return lineNo.getValueSafe() + "," 
         + desc.getValueSafe() + "," 
         + "\"" + formula.getValueSafe() + "\"" + "," 
         + amount.doubleValue() + "," 
         + sort.intValue() + ","
         + "\"" + note.getValueSafe() + "\"" + "\n";
  }
}
