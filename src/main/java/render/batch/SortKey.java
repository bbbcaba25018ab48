/*
 * Sort and lookup key for an item plus two textures and two shaders. compareTo orders by the
 * item's f, then its H(), then the b() values of firstTexture, secondTexture, firstShader and
 * secondShader, treating any null as 0. equals instead compares all five references, and hashCode
 * mixes the same six numbers compareTo reads. Keys are mutable through set and copyFrom, so one
 * must not be changed while held in a sorted or hashed collection.
 */
package render.batch;

import com.badlogic.gdx.graphics.Texture;
import Y.k_2;

public class SortKey<T extends k_2> implements Comparable<SortKey<T>> {

    public T item = null;
    public Texture.b_2 firstTexture;
    public Texture.b_2 secondTexture;
    public Texture.c_2 firstShader;
    public Texture.c_2 secondShader;

    /**
     * Leaves every field null, which compareTo and hashCode treat as zeros.
     */
    public SortKey() {
    }

    public SortKey(T item) {
        this(item, null, null, null, null);
    }

    public SortKey(T item, Texture.b_2 firstTexture, Texture.b_2 secondTexture,
                   Texture.c_2 firstShader, Texture.c_2 secondShader) {
        set(item, firstTexture, secondTexture, firstShader, secondShader);
    }

    @Override
    public int compareTo(SortKey<T> other) {
        // A key compares equal to itself without reading any field.
        if(other == this) return 0;

        final int firstZ = item == null ? 0 : item.f;
        final int otherZ = other.item == null ? 0 : other.item.f;
        if(firstZ != otherZ) return firstZ - otherZ;

        final int firstIdx = item == null ? 0 : item.H();
        final int otherIdx = other.item == null ? 0 : other.item.H();
        if(firstIdx != otherIdx) return firstIdx - otherIdx;
        // Once two textures or shaders differ by reference, their b() difference is returned
        // outright, even when it is 0, so later fields are not consulted.
        if(this.firstTexture != other.firstTexture) {
            return (this.firstTexture == null ? 0 : this.firstTexture.b())
                    - (other.firstTexture == null ? 0 : other.firstTexture.b());
        }
        if(this.secondTexture != other.secondTexture) {
            return (this.secondTexture == null ? 0 : this.secondTexture.b())
                    - (other.secondTexture == null ? 0 : other.secondTexture.b());
        }
        if(this.firstShader != other.firstShader) {
            return (this.firstShader == null ? 0 : this.firstShader.b())
                    - (other.firstShader == null ? 0 : other.firstShader.b());
        }
        if(this.secondShader != other.secondShader) {
            return (this.secondShader == null ? 0 : this.secondShader.b())
                    - (other.secondShader == null ? 0 : other.secondShader.b());
        }
        return 0;
    }

    public void set(T item, Texture.b_2 firstTexture, Texture.b_2 secondTexture,
                    Texture.c_2 firstShader, Texture.c_2 secondShader) {
        this.item = item;
        this.firstTexture = firstTexture;
        this.secondTexture = secondTexture;
        this.firstShader = firstShader;
        this.secondShader = secondShader;
    }

    @Override
    public boolean equals(Object o) {
        if(o == null) return false;
        if(o == this) return true;
        if(!(o instanceof SortKey)) return false;
        SortKey that = (SortKey) o;
        // Identity on all five fields; keys holding distinct but matching objects are not equal.
        return that.item == item
                && that.firstTexture == firstTexture
                && that.secondTexture == secondTexture
                && that.firstShader == firstShader
                && that.secondShader == secondShader;
    }

    /**
     * Copies all five references; V extending T lets a key over a narrower item type fill this
     * one.
     */
    public <V extends T> void copyFrom(SortKey<V> a) {
        this.item = (T) a.item;
        this.firstTexture = a.firstTexture;
        this.secondTexture = a.secondTexture;
        this.firstShader = a.firstShader;
        this.secondShader = a.secondShader;
    }

    @Override
    public int hashCode() {
        // With item f=2, H()=3 and every texture and shader null, result goes 2, then
        // 2*811+3=1625, then is multiplied by 811 once per remaining field.
        long result = 0;
        result = 811 * result + (item == null ? 0 : item.f);
        result = 811 * result + (item == null ? 0 : item.H());
        result = 811 * result + (firstTexture == null ? 0 : firstTexture.b());
        result = 811 * result + (secondTexture == null ? 0 : secondTexture.b());
        result = 811 * result + (firstShader == null ? 0 : firstShader.b());
        result = 811 * result + (secondShader == null ? 0 : secondShader.b());
        // Folds the high 32 bits into the low ones before narrowing to int.
        return (int) (result ^ (result >> 32));
    }

}
