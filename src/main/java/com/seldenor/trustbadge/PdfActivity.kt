/*
 * Lets the user pick a PDF and returns its location to the calling activity as a result. Half a
 * second after onCreate, it adds a browse entry, recursively scans the app's internal files
 * directory for PDFs into mAttachmentList, then binds PdfAdapter over that list. Tapping the first
 * row opens a system file chooser whose result is passed back unchanged. Tapping any other row
 * returns that file's absolute path. Both the adapter's icon choice and the click listener treat
 * index 0 as the browse entry, so it must be added before the scan.
 */
package com.seldenor.trustbadge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.GenericResponse
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.ActivityPdfBinding
import com.seldenor.ui.listeners.AdapterOnclickListener
import java.io.File

class PdfActivity : AppCompatActivity() {

    lateinit var mBinding : ActivityPdfBinding
    /**
     * Row models for the list: the browse entry at index 0, then PDFs in scan order.
     */
    private val mAttachmentList = ArrayList<GenericResponse>()
    /**
     * Shared across the recursive getfile calls so every level appends to one list; it holds
     * directories as well as PDFs.
     */
    private val fileList :ArrayList<File> = ArrayList()
    /**
     * Matches the chooser's result in onActivityResult.
     */
    private val FILE_UPLOAD_REQUEST_CODE = 112

    private val mItemListener = object : AdapterOnclickListener {
        override fun onClick(position: Int) {
            if (position == 0) {
                var intent = Intent(Intent.ACTION_GET_CONTENT)
                // Any MIME type is accepted, so the chooser is not limited to PDFs.
                intent.type = "*/*"
                intent = Intent.createChooser(intent, "Choose a file")
                startActivityForResult(intent, FILE_UPLOAD_REQUEST_CODE)
            }else{
                var intent = Intent()
                // The caller reads the chosen absolute path under the key "Filepath".
                intent.putExtra("Filepath",mAttachmentList[position].FILEPATH)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun hideProgressDialog(){
        mBinding.pbLoader.visibility = View.GONE
    }
    private fun showProgressDialog(){
        mBinding.pbLoader.visibility = View.VISIBLE
    }

    /**
     * Called only after the scan, so the adapter binds a complete list; it then hides the loader
     * shown at the start.
     */
    private fun setAdapter() {
        val mAdapter = PdfAdapter(this,mAttachmentList)
        mBinding.pdfRecycleView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.pdfRecycleView?.adapter = mAdapter

        mAdapter.setOnclickListener(mItemListener)
        hideProgressDialog()
    }

    class PdfAdapter(private val mContext : Context, private val mModelList: List<GenericResponse>?) : RecyclerView.Adapter<PdfAdapter.MyViewHolder>() {

        private var mListener: AdapterOnclickListener? = null
        fun setOnclickListener(listener: AdapterOnclickListener) {
            this.mListener = listener
        }

        override fun getItemCount(): Int {
            // A null list shows no rows.
            return mModelList?.size ?: 0
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val model = mModelList!![position]

            holder.fileName.text = model.FILENAME
            // Uses the menu icon for the browse row and the PDF icon for every file row.
            if (position == 0){
                holder.fileicon.setBackgroundResource(R.drawable.ic_menu)
            }else{
                holder.fileicon.setBackgroundResource(R.drawable.pdf)
            }

            // Passes the row position to the activity's listener; with no listener set, a tap does
            // nothing.
            holder.holder.setOnClickListener {
                mListener?.onClick(position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.pdf_item, parent, false)
            return MyViewHolder(view)
        }

        inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val fileName: TextView = view.findViewById<View>(R.id.tvPdf) as AppCompatTextView
            val holder : LinearLayout = view.findViewById<View>(R.id.holder) as LinearLayout
            val fileicon : AppCompatImageView = view.findViewById<View>(R.id.icpdf) as AppCompatImageView

        }
    }

    /**
     * Scans depth-first, recursing into each subdirectory before moving on to its siblings; for
     * a.pdf plus docs/b.pdf the rows become a.pdf then b.pdf, in whatever order listFiles gives.
     * If listing throws, the catch logs it and the rest of that directory is skipped.
     */
    fun getfile(dir: File): ArrayList<File> {
        try {
            val listFile: Array<File> = dir.listFiles()

            if (listFile.isNotEmpty()) {
                //run loop through all the files and folders
                for (file in listFile) {
                    if (file.isDirectory) {
                        fileList.add(file)
                        getfile(file)
                    } else {
                        //check the condition if file is pdf
                        if (file.name.endsWith(".pdf")) {
                            //getting only pdf in one array list
                            fileList.add(file)
                            // Only names ending in lowercase ".pdf" reach this point, so
                            // "Report.PDF" is skipped.
                            val attachmentListInRcVw = GenericResponse()
                            attachmentListInRcVw.FILENAME = file.name
                            attachmentListInRcVw.FILEPATH = file.absolutePath
                            mAttachmentList.add(attachmentListInRcVw)

                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return fileList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled chooser leaves this screen open for another pick.
        if (requestCode == FILE_UPLOAD_REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                    // The chooser's Intent is forwarded as is, so the caller gets the picked item
                    // in its data rather than a "Filepath" extra.
                    setResult(Activity.RESULT_OK, data)
                    finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.disableScreenshot(this)
        mBinding = DataBindingUtil.setContentView(this@PdfActivity, R.layout.activity_pdf)
        // Runs 500 ms later on the main thread's looper, so the scan also runs on the main thread.
        Handler().postDelayed(Runnable {
            try {
                showProgressDialog()
                val attachmentListInRcVw = GenericResponse()
                attachmentListInRcVw.FILENAME = "Browse other docs"
                attachmentListInRcVw.FILEPATH = ""
                // Added before getfile so it sits at index 0, the position the adapter and
                // listener treat as "browse".
                mAttachmentList.add(attachmentListInRcVw)

                // Only the app's internal files directory is searched.
                val path: File = File(filesDir.absolutePath) // Path where you want to search files
                getfile(path)
                setAdapter()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 500)


        // Finishing here sets no result, so the caller receives RESULT_CANCELED.
        mBinding.ibBack?.setOnClickListener{
            finish()
        }
    }

}
