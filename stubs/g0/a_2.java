// Stand-in for an outside UI-binding library's item type, under its minified name g0.a_2: an item carrying data of type D.
package g0;

public class a_2<D> {
    private final D data;

    public a_2(D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }
}
