package app.compat;

import app.compat.Dbe6VnI8WYqAPmpKHR;
import app.compat.HTJ26cacKknYuXCK5z;
import app.compat.MSZbWedFNcA5;
import app.compat.lFFmbjpytxC;

// Atomic helper that performs its compare-and-set operations under the future's monitor
public final class QueueNodeUpdater extends Dbe6VnI8WYqAPmpKHR {
   public QueueNodeUpdater() {
      super(0);
   }

   /**
    * Each compare-and-set compares by reference (==), not equals(). It is atomic only while every
    * writer of the field locks the same future.
    */
   @Override
   public final boolean AuLEiGfe7a1O8C6shRNLojY7Uo(MSZbWedFNcA5 future, HTJ26cacKknYuXCK5z expect, HTJ26cacKknYuXCK5z update) {
      synchronized(future) {
         if(future.up3SzzErz8Y8C4RcOHc == expect) {
            future.up3SzzErz8Y8C4RcOHc = update;
            return true;
         }
         return false;
      }
   }

   @Override
   public final boolean RB10LZ7F2wB4(MSZbWedFNcA5 future, Object expect, Object update) {
      synchronized(future) {
         if(future.value == expect) {
            future.value = update;
            return true;
         }
         return false;
      }
   }

   @Override
   public final boolean ZgLVkGI9ftKV1cR(MSZbWedFNcA5 future, lFFmbjpytxC expect, lFFmbjpytxC update) {
      synchronized(future) {
         if(future.azu5AlL0rTsDDwFb2b == expect) {
            future.azu5AlL0rTsDDwFb2b = update;
            return true;
         }
         return false;
      }
   }

   /**
    * Unlike the compare-and-set methods, these setters write without locking.
    */
   @Override
   public final void qjBXyxyWuHMRQoUTzeXi8MnsxcQ5(HTJ26cacKknYuXCK5z node, Thread thread) {
      node.eDlda7eZ0oROJ0iiN7lWb2lwq = thread;
   }

   @Override
   public final void vNsg76v1xIHaQazuQmprnUNT(HTJ26cacKknYuXCK5z node, HTJ26cacKknYuXCK5z next) {
      node.Ef0qUvTmDeHfpXL = next;
   }
}
