/*
 * A plain holder for a collection's user, game, client creation time and status, where status
 * defaults to 0. Two instances are equal whenever their userId strings match, whatever their other
 * fields hold.
 */
package unnamed;

public class CollectionStatusEntity {

    public String userId;

    public String gameId;

    public Long clientCreateTime;

    public int status = 0;

    @Override
    public boolean equals(Object otherObject) {
        CollectionStatusEntity other = (CollectionStatusEntity) otherObject;
        // Only userId is compared. gameId, status and clientCreateTime play no part in equality.
        return this.userId.equals(other.userId);
    }

    @Override
    public String toString() {
        return "CollectionStatusEntity : userId = " + userId + ", gameId = " + gameId + ", status = "
                + status + ", clientCreateTime = " + clientCreateTime;
    }
}
