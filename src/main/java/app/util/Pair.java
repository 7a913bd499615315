/*
 * Holds two strings whose equality, hashing and text depend on a kind fixed by the constructor.
 * The no-argument constructor gives kind 0, a value pair. Two strings give kind 1, with Object
 * behaviour. A LogSource tag gives kind 2, the tag name plus a message.
 */
package app.util;

import app.log.LogSource;
import app.tuple.Tuple;

public final class Pair {
    public final int kind;

    public String left;
    public String right;

    public Pair( String left, String right) 
    {
        kind = 1;
        this.left  = left;
        this.right = right;
    }

    /**
     * Only kind 0 compares by value, against a Tuple or another kind 0 Pair, matching both elements
     * null-safely; kinds 1 and 2 use identity.
     */
    @Override public boolean equals(Object obj) 
    {
    switch (kind) {
        default:
            return super.equals(obj);
        case 0:
            if (obj instanceof Pair && ((Pair) obj).kind == 0) obj = new Tuple(((Pair) obj).left, ((Pair) obj).right);
            if (obj instanceof Tuple 
                && (((Tuple)obj).first == this.left || (((Tuple)obj).first != null && ((Tuple)obj).first.equals(this.left))) 
                && (((Tuple)obj).second == this.right || (((Tuple)obj).second != null && ((Tuple)obj).second.equals(this.right))))  
                return true;
            return false;
        }
    }

    @Override public int hashCode() 
    {
    switch (kind) {
        default:
            return super.hashCode();
        case 0:
            // Null elements hash as 0 and the two halves are XORed. So (a,b) and (b,a) hash alike,
            // and a pair with equal elements hashes to 0.
            return ((this.left   == null) ? 0 : this.left.hashCode()) ^ ((this.right == null) ? 0 : this.right.hashCode());
        }
    }

    @Override public String toString() 
    {
    switch (kind) {
        default:
            return super.toString();
        case 2: 
            // Kind 2 prints as <tag>: message; kind 1 falls back to Object's toString.
            return "<" + left + ">: " + right;
        case 0:
            return "Pair{" + left + " " + right + '}';
        }
    }

    public Pair(LogSource tag, String right) 
    {
        kind = 2;
        this.left  = tag.getName();
        this.right = right;
    } 
    public Pair(LogSource tag, String format, Object[] param) 
    {
        kind = 2;
        this.left  = tag.getName();
        // Formatting happens at construction, so a format that does not fit the arguments throws
        // here rather than when the pair is printed.
        this.right = String.format(format, param);
    }

	public Pair() 
    {
        // left and right stay null until assigned, which equals and hashCode handle.
        kind = 0;
    }

	
}
