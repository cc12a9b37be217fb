package correl;

import cern.colt.matrix.tdouble.DoubleMatrix2D;
import cern.colt.matrix.tdouble.algo.DenseDoubleAlgebra;
import cern.colt.matrix.tdouble.algo.DoubleStatistic;
import cern.colt.matrix.tdouble.impl.DenseDoubleMatrix2D;

import gnu.trove.map.hash.THashMap;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.math3.distribution.TDistribution;

public class MainCorrelation {
	
	public static void main(String[] args) throws IOException{
		
		SimpleDateFormat ft = 
				new SimpleDateFormat ("E yyyy.MM.dd 'at' hh:mm:ss a zzz");
		System.out.println("Program started running at "+ft.format(new Date().getTime()));
		String Directory=System.getProperty("user.dir").concat("/");
		System.out.println("Directory "+Directory);
		
		writeFile wf = new writeFile();
		
		String ExpressionDatafile=Directory.concat(args[0]);

		Double Max_Cutoff=Double.valueOf(args[1]);


		ReadFile file1 = new ReadFile(ExpressionDatafile);

		ArrayList<String> rows = file1.OpenFile(); // the first element is the
													// header

		int rowsize = rows.size();

		// The header's field count sets the width; every data row needs at least this many fields.
		int colsize = rows.get(0).split("\t").length;
		
		double[] cur_row = new double[colsize - 1];
		double row_max=0.0;
		
		/**
		 * This section reduces the size of the dataset by selecting only those genes with atleast one expression value >= the user set Max_Cutoff
		 */
		THashMap<Integer,Integer> retained= new THashMap<>();
		THashMap<Integer,String> ID= new THashMap<>();
		String[] row=null;
		int k=0;
		for (int i = 1; i < rowsize; i++) {
			
			System.out.println("row "+i);
			
			cur_row = new double[colsize - 1];
			
			row = rows.get(i).split("\t");
			// The max starts below any value, so each row is judged by its own largest value.
			row_max=Double.NEGATIVE_INFINITY;
			
			for (int j = 1; j < colsize; j++) {
				cur_row[j-1] = Double
						.valueOf(row[j]);
				
				if (cur_row[j-1] > row_max)
					row_max = cur_row[j-1];
				
			}
			
			// Kept genes get dense indexes 0..k-1. ID maps an index to the gene name, and retained
			// maps it to its line in rows.
			if (row_max >= Max_Cutoff){
				
				ID.put(k, row[0]);
				retained.put(k, i);
				k++;
				
			}
				
			
		}
		
		
		/**
		 * Retained Genes size is now in k. So generate that sized array of 2D matrix
		 */
		
		DoubleMatrix2D Data=new DenseDoubleMatrix2D(k, colsize -1);//gene by sample expression_Data
		
		System.out.println("Data is of size "+Data.rows()+"\t"+Data.columns());
		
		/**
		 * Populate the 2D Array of Data
		 */
		
		// Key order is unspecified, but each id fills only its own matrix row, so order does not
		// matter.
		for (Integer id:ID.keySet()){
			
			row = rows.get(retained.get(id)).split("\t");
			
			for (int j = 1; j < colsize; j++) {
				Data.setQuick(id, j-1, Double.valueOf(row[j]));
			}
		}
		
		
		/**
		 * flip the matrix for the algo to work in a correlated way
		 */
		
		DenseDoubleAlgebra Al=new DenseDoubleAlgebra();
		
		// Genes become columns, because covariance and correlation are computed between columns.
		Data=Al.transpose(Data);
		
		System.out.println("after flip "+Data.rows()+"\t"+Data.columns());
		
		
		DoubleMatrix2D cov = DoubleStatistic.covariance(Data);
		DoubleMatrix2D cor = DoubleStatistic.correlation(cov);
		
		/**
		 * correlation needs to be adjusted using t-distribution for significance test
		 */
		
		int nrows=cor.rows();
		// cor is k by k, so ncols equals the number of retained genes.
		int ncols=cor.columns();
		
		System.out.println("nrows "+nrows+" ncols "+ncols);
		
		ArrayList<String> cordata=new ArrayList<String>();
		
		/**
		 * significance calculation
		 */
		// Degrees of freedom are samples - 2; the samples are the rows of Data after the flip.
		int DF = Data.rows()-2;
		TDistribution Tdist = new TDistribution(DF);
		
		double pval=0.0;
		double rho=0.0;
		
		for (int i=0; i<nrows; i++){
			for (int j=0; j<ncols; j++){
				
				// Rounds to 4 places, for example 0.123456 to 0.1235. The t-statistic below uses
				// this rounded value.
				rho = Math.round(10000.0*cor.get(i, j))/10000.0; //implementing to 4 dec. places 
				// Upper-tail p from t = rho/sqrt((1-rho^2)/DF). For example, rho 0.5 with DF 10
				// gives t ≈ 1.826. At rho 1 the denominator is 0, t is infinite and pval is 0. At
				// rho -1, pval is 1.
				pval = 1-Tdist.cumulativeProbability(rho/Math.sqrt((1-Math.pow(rho, 2))/DF));
				
				// Writes every ordered pair, including the diagonal and both (i,j) and (j,i),
				// which gives k*k lines.
				cordata.add(ID.get(i)+"\t"+ID.get(j)+"\t"+rho+"\t"+Math.round(10000.0*pval)/10000.0);
				
				
			}
		}
		
		
		wf.writetoFile(cordata, Directory.concat(args[2]));
		
		

	}


}
