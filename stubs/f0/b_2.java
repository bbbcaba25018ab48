// Stand-in for an outside UI-binding library's drop-target base class, under its minified name f0.b_2 (ConditionalTarget extends it).
package f0;

public abstract class b_2 {
    protected b_2() {
    }
}
