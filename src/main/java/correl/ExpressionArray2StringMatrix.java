/*
 * Splits tab-separated lines into a String array with one row of fields per line, replacing each
 * preallocated row with that line's split fields.
 */
package correl;

import java.util.ArrayList;
import java.util.Iterator;

public class ExpressionArray2StringMatrix {
	String[][] array;
	
	public ExpressionArray2StringMatrix(ArrayList<String> rows){
		array=new String[rows.size()][rows.size()];
	}
	
	public String[][] splitstringstoArray(ArrayList<String> rows){
		
		
		Iterator<String> itr=rows.iterator();
		int index=0;
		while (itr.hasNext()){
			
			array[index]=itr.next().split("\t");
			
			index++;
		}
		
		
		return array;
		
	}

}
