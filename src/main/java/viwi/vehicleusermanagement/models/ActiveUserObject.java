/*
 * Records which user is active as one reference to a UserObject; equality and hashing depend only
 * on that reference.
 */
package viwi.vehicleusermanagement.models;

import java.util.Objects;

import viwi.common.v1_0.models.ViwiObject;
import viwi.common.v1_0.models.ViwiReference;

public class ActiveUserObject extends ViwiObject {
   private ViwiReference<UserObject> user;

   public ActiveUserObject() {
   }

   public ViwiReference<UserObject> getUser() {
      return this.user;
   }

   public void setUser(ViwiReference<UserObject> user) {
      this.user = user;
   }

   public String toString() {
      return "ActiveUserObject{user=" + this.user + "}";
   }

   /**
    * An exact class match is needed, so a subclass instance never equals this one; inherited
    * ViwiObject state is not compared.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         ActiveUserObject that = (ActiveUserObject)o;
         return Objects.equals(this.user, that.user);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // This hashes the same single field that equals compares, so equal objects always give equal
      // hashes.
      return Objects.hash(this.user);
   }
}
