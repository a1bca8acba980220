// A stand-in for the player SDK's ErrorDescription (the SDK's own class is not in the tree):
// what the player hands its listeners with a load or licence error. The app reads no field of it.
package model;

public final class ErrorDescription {
}
