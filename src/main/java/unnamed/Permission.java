package unnamed;

/**
 * Class to hold permission request result states.
 * name: shows what permission it is
 * granted: true if the permission is granted.
 */
public class Permission {

  public final String name;
  public final boolean granted;

  public Permission(String name, boolean granted) {
    this.name = name;
    this.granted = granted;
  }

  /**
   * Equality and hash cover both name and granted, so one permission granted and denied are
   * unequal. name must be non-null, since both dereference it.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Permission that = (Permission) o;

    if (granted != that.granted) {
      return false;
    }
    return name.equals(that.name);
  }

  @Override
  public int hashCode() {
    int result = name.hashCode();
    result = 31 * result + (granted ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Permission{" + "name='" + name + '\'' + ", granted=" + granted + '}';
  }
}
