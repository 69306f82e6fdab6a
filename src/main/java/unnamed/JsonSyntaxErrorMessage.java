/*
 * Produces, when invoked, a log line for a Gson JsonSyntaxException by prefixing the exception's
 * message with a fixed Webview tag.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

public final class JsonSyntaxErrorMessage extends RenderableLambda implements Producer {
  public final JsonSyntaxException error;

  public JsonSyntaxErrorMessage(JsonSyntaxException error) {
    super(0);
    this.error = error;
  }

  @Override
  public final Object invoke() {
    JsonSyntaxException exception = this.error;
    // The message is read only when invoke runs, and a null message is appended as the text
    // "null".
    String message = exception.getMessage();
    String text = "[Webview] JSON syntax error in record: " + message;

    return text;
  }
}
