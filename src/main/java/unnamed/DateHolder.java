/*
 * Abstract base whose methods return fixed results: getDate and toString give null, equals is
 * always false, hashCode is 0, and setDate ignores its argument.
 */
package unnamed;

import java.util.Date;

public abstract class DateHolder {
	
    protected DateHolder(){
        ;
    }

    public boolean equals(Object obj){
        return false;
    }

    public final Date getDate(){
        return null;
    }

    public final void setDate(Date newDate){
        ;
    }

    public int hashCode(){
        return 0;
    }

    public String toString(){
        return null;
    }

    public static DateHolder getEmpty(){
        return null;
    }
    
}
