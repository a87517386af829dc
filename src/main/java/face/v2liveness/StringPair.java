/*
 * Holds two strings, a key and a category, set once by the constructor.
 */
package face.v2liveness;

class StringPair {
  public String key;
  public String category;

  public StringPair(String category, String key) {
    this.key = key;
    this.category = category;
  }
}
