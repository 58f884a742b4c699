/*
 * Plain holder of one form row's label, entered value and hint; binding reads and writes the
 * public fields directly, with no checks.
 */
package unnamed;

/**
 * One form row for data binding: its label, the value typed in, and its hint.
 */
public class FormItemModel {

    public String label;
    public String value;
    public String hint;

    public FormItemModel(String label, String value, String hint) {
        this.label = label;
        this.value = value;
        this.hint = hint;
    }
}
