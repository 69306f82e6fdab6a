/*
 * Read-only view of a message holding a latitude and a longitude as doubles.
 */
package unnamed;

public interface LatLngOrBuilder extends
    MessageLiteOrBuilder2 {

  @Override
  ProtoMessage getDefaultInstanceForType();

  double getLatitude();

  double getLongitude();

  @Override
  boolean isInitialized();
}
