/*
 * Reads a tab-separated expression table, drops its first row and first column, parses the rest as
 * doubles, and prints Pearson correlations between its rows. The path comes from the first
 * argument when one is given. ReadFile reads the lines, ExpressionArray2StringMatrix splits them,
 * and this class converts them. The matrix is transposed first because PearsonsCorrelation
 * correlates columns, so each table row becomes one variable.
 */
package correl;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.stat.correlation.PearsonsCorrelation;

public class MainClass {
	
	public static void main(String[] args) throws IOException{
		
		String file_path="/work/bbmb_1/bbmb_1/Coexpress/Expression.fpkm";
		if (args.length>0) file_path=args[0];
		ReadFile file=new ReadFile(file_path);
		ArrayList<String> rows=file.OpenFile();
		
		ExpressionArray2StringMatrix exArr=new ExpressionArray2StringMatrix(rows);
		
		String[][] asarray=exArr.splitstringstoArray(rows);
		
		int Nrows=rows.size();
		// The column count is taken from row 1, so every data row is expected to have at least
		// that many fields.
		int Ncols=asarray[1].length;
		
		
		double[][] Expression_Data=new double[rows.size()-1][asarray[1].length-1];
		
		for (int i=1; i<Nrows; i++){
			for (int j=1; j<Ncols; j++){
				
				// For example, asarray[1][1] lands in Expression_Data[0][0], because both indices
				// shift down by one to skip the header row and the label column.
				Expression_Data[i-1][j-1]=Double.valueOf(asarray[i][j]);
			}
			
		}
		
		Array2DRowRealMatrix Data=new Array2DRowRealMatrix(Expression_Data);
		
		PearsonsCorrelation pearson=new PearsonsCorrelation(Data.transpose());
		
		System.out.println(Nrows+"\t"+Ncols);
		print2DArray(pearson.getCorrelationMatrix());
		
	}
	
	
	static void print2DArray(double[][] netMatrix){
		
		for(int i=0; i<netMatrix.length; i++){
		
			for(int j=0; j<netMatrix[i].length; j++){
				
				System.out.print(netMatrix[i][j]+"\t");
			
			}
			
			// The "\n" plus println's own line break leaves a blank line between rows.
			System.out.println("\n");
			
		}
		
	}
	
	static void print2DArray(RealMatrix netMatrix){
		
		for(int i=0; i<netMatrix.getRowDimension(); i++){
		
			for(int j=0; j<netMatrix.getColumnDimension(); j++){
				
				System.out.print(netMatrix.getEntry(i,j)+"\t");
			
			}
			
			System.out.println("\n");
			
		}
		
	}
	
	static void print2DArray(String[][] netMatrix){
		
		for(int i=0; i<netMatrix.length; i++){
		
			for(int j=0; j<netMatrix[i].length; j++){
				
				System.out.print(netMatrix[i][j]+"\t");
			
			}
			
			System.out.println("\n");
			
		}
		
	}

}
