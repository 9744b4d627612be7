/*
 * An inclusive range of chars from first to last. It is empty when first is greater than last; all
 * empty ranges are equal and hash to -1.
 */
package app.compat;

public final class CharRange extends Samples {
  public final boolean contains(char c) {
    // Both ends are inclusive: 'a'..'c' contains 'a' and 'c' but not 'd'.
    return KotlinSupport.compare(this.first, c) <= 0 && KotlinSupport.compare(c, this.last) <= 0;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof CharRange)) {
      return false;
    }
    if (isEmpty() && ((CharRange) other).isEmpty()) {
      return true;
    }
    CharRange range = (CharRange) other;
    return this.first == range.first && this.last == range.last;
  }

  @Override
  public final int hashCode() {
    // For 'a'..'b', the hash is 97 * 31 + 98 = 3105.
    return isEmpty() ? -1 : (this.first * 31) + this.last;
  }

  public final boolean isEmpty() {
    return KotlinSupport.compare(this.first, this.last) > 0;
  }

  @Override
  public final String toString() {
    return this.first + ".." + this.last;
  }

  public CharRange(char first, char last) {
    super(first, last);
  }

  protected CharRange() {
    super(0, 0);
  }
}
