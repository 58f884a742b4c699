package unnamed;

/**
 * Posted when a sensor pairing finished, so the game and activation screens rebuild their lineup.
 */
public class PairingCompletedEvent {
}
