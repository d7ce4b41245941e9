/*
 * Mutable data holder for a user's single-sign-on id, token expiration value and a flag for
 * personalized online access. All three fields feed toString, equals and hashCode together, so a
 * new field must be added to each of them to keep equality and hashing consistent.
 */
package viwi.vehicleusermanagement.models;

import java.util.Objects;

import viwi.common.v1_0.models.ViwiObject;

public class UserObject extends ViwiObject {
   private boolean isPersonalizedOnlineAccessPossible;
   private String ssoId;
   /**
    * Held as a plain int, so it reads 0 until set.
    */
   private int tokenExpirationDate;

   public boolean isPersonalizedOnlineAccessPossible() {
      return this.isPersonalizedOnlineAccessPossible;
   }

   public void setPersonalizedOnlineAccessPossible(boolean personalizedOnlineAccessPossible) {
      this.isPersonalizedOnlineAccessPossible = personalizedOnlineAccessPossible;
   }

   public String getSsoId() {
      return this.ssoId;
   }

   public void setSsoId(String ssoId) {
      this.ssoId = ssoId;
   }

   public int getTokenExpirationDate() {
      return this.tokenExpirationDate;
   }

   public void setTokenExpirationDate(int tokenExpirationDate) {
      this.tokenExpirationDate = tokenExpirationDate;
   }

   public String toString() {
      // The ssoId is wrapped in single quotes, so a null id prints as 'null'.
      return "UserObject{isPersonalizedOnlineAccessPossible=" + this.isPersonalizedOnlineAccessPossible + ", ssoId='" + this.ssoId + '\'' + ", tokenExpirationDate=" + this.tokenExpirationDate + "}";
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         UserObject that = (UserObject)o;
         // Primitives are compared with ==, and Objects.equals handles a null ssoId on either
         // side; inherited ViwiObject state is ignored.
         return this.isPersonalizedOnlineAccessPossible == that.isPersonalizedOnlineAccessPossible && this.tokenExpirationDate == that.tokenExpirationDate && Objects.equals(this.ssoId, that.ssoId);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // This hashes the same three fields equals compares, keeping the two consistent.
      return Objects.hash(this.isPersonalizedOnlineAccessPossible, this.ssoId, this.tokenExpirationDate);
   }
}
