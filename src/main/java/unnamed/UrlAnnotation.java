/*
 * UrlAnnotation holds a single URL string and bases equality and hashing on it, so url must be
 * non-null; toString renders it as UrlAnnotation(url=...).
 */
package unnamed;

public final class UrlAnnotation {
  public final String url;

  public UrlAnnotation(String url) {
    this.url = url;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      return obj instanceof UrlAnnotation && this.url.equals(((UrlAnnotation) obj).url);
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return this.url.hashCode();
  }

  @Override
  public final String toString() {
    return HtmlWriter.appendAndClose(new StringBuilder("UrlAnnotation(url="), this.url, ')');
  }
}
