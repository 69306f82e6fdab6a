/*
 * Deprecated enum with two transport choices: TLS and plaintext.
 */
package unnamed;

@Deprecated
public enum TransportSecurity {
  TLS,
  PLAINTEXT;
}
