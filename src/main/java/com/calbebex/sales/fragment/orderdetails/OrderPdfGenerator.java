/*
 * Builds order and dispatch summaries as A4-style PDFs with iText, writes them into the app's PDF
 * subfolder, and hands a finished file to other apps through a FileProvider. createOrderPdf and
 * createDispatchPdf follow the same path: clear the folder, set the shared static imageBaseUrl,
 * open a Document, add header blocks through the paragraph helpers, add one table per product
 * (each with an image from createImageCell), then add a total row and close. Either method returns
 * the written path, or "" when an IOException or DocumentException is caught. That path is what
 * sharePdf and openPdf expect, so a caller should check for "" before passing it on.
 */
package com.calbebex.sales.fragment.orderdetails;

import app.resources.DrawableIds;
import app.resources.StringIds;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.calbebex.sales.model.order.OrderDeliveryProduct;
import com.calbebex.sales.model.order.OrderProduct;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.Logger;

import fileutils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every member is static, so callers use the class without creating an instance.
 */
public class OrderPdfGenerator {

    /**
     * Font sizes in PDF points, shared by both generators and the paragraph helpers; changing one
     * restyles both documents.
     */
    private static float titleFontSize = 22f;
    private static float headingFontSize = 16f;
    private static float valueFontSize = 28f;
    private static float productFontSize = 16f;
    private static float detailFontSize = 14f;
    /**
     * Written by both create methods before any product row is built and read by createImageCell,
     * so it is shared mutable state across calls.
     */
    static String imageBaseUrl;

    /**
     * Builds the image cell for one product row; an empty or null path uses the bundled
     * placeholder, otherwise the image is loaded from imageBaseUrl plus the relative path.
     */
    private static PdfPCell createImageCell(Context context, String path) throws BadElementException, IOException {
        Image img;
        if (TextUtils.isEmpty(path)) {
            // Fall back to the bundled placeholder when the product has no image
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), DrawableIds.placeholder_product);
            // iText cannot take an Android Bitmap directly, so the decoded resource is re-encoded
            // as JPEG bytes at quality 100 and read back through Image.getInstance.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            img = Image.getInstance(stream.toByteArray());
        } else {
            // Image.getInstance with a string resolves it as a file name or URL, so this depends
            // on imageBaseUrl having been set by the caller first.
            img = Image.getInstance(imageBaseUrl + path);
        }
        img.setAlignment(Element.ALIGN_CENTER);
        // scaleToFit keeps the aspect ratio, so a 200x100 image becomes 36x18 rather than being
        // stretched to a square.
        img.scaleToFit(36f, 36f);
        // The true flag asks the cell to fit the image to the cell width.
        PdfPCell cell = new PdfPCell(img, true);
        return cell;
    }

    /**
     * Returns the absolute path of "Order - <orderNumber>.pdf", or "" if writing failed; itemList
     * must not be null because its size sizes the table array before the loop.
     */
    public static String createOrderPdf(Context context, String servicePersonName, String orderNumber,
                                        String placedOn, String customerName, String advanceAmount,
                                        String billingAddress1, String billingAddress2,
                                        String billingAddress3, ArrayList<OrderProduct> itemList) {
        try {
            // The destination folder name comes from a string resource and is resolved by
            // FileUtils against the context.
            String destination = FileUtils.getSubDirectory(context, context.getString(StringIds.pdf_folder));
            File file = new File(destination);
            String fileName = "Order - " + orderNumber + ".pdf";
            String pathName = file + File.separator + fileName;
            // The base can be overridden through the sales.uploadsUrl system property; the
            // thumbnail sub-path is always appended, so product image paths must be relative to
            // that folder.
            imageBaseUrl = System.getProperty("sales.uploadsUrl", "https://media.example/server/upload/system/") + "productImage/thumbnail/";
            // Deletes every entry already in the PDF folder before writing, so only the newest
            // generated PDF remains and any path returned by an earlier call may no longer exist.
            if (file.isDirectory()) {
                String[] list = file.list();
                //noinspection ConstantConditions
                for (String aList : list) {
                    new File(file, aList).delete();
                }
            }
            Document document = new Document();
            // The writer must be attached before open so that everything added afterwards is
            // streamed to pathName.
            PdfWriter.getInstance(document, new FileOutputStream(pathName));
            document.open();
            document.setPageSize(PageSize.A4);
            document.addCreationDate();
            document.addAuthor(context.getString(StringIds.order_pdf_title));
            document.addCreator(servicePersonName);
            // The font is loaded from the app assets with embedding enabled, so the PDF renders
            // the same on devices without that font.
            BaseFont brandonFont = BaseFont.createFont("assets/fonts/brandon_medium.otf", "UTF-8", true);
            LineSeparator line = new LineSeparator();
            // An alpha of 50 out of 255 makes the separator lines a light translucent grey.
            line.setLineColor(new BaseColor(0, 0, 0, 50));

            //Header
            //Title
            document.add(createTitleParagraph(brandonFont, context.getString(StringIds.order_pdf_title)));
            //Spacing
            document.add(new Paragraph(""));
            //Line
            document.add(new Chunk(line));
            //Spacing
            document.add(new Paragraph(""));

            // Order Number
            document.add(createHeadingParagraph(brandonFont, context.getString(StringIds.order_number_heading)));
            // Each header block follows the same order: accent heading, large value, empty
            // paragraph, separator, empty paragraph.
            document.add(createValueParagraph(brandonFont, orderNumber));
            //Spacing
            document.add(new Paragraph(""));
            //Line
            document.add(new Chunk(line));
            //Spacing
            document.add(new Paragraph(""));

            //Date
            document.add(createHeadingParagraph(brandonFont, context.getString(StringIds.order_date_heading)));
            // The raw placedOn value is converted by DateHelper for display rather than printed as
            // received.
            document.add(createValueParagraph(brandonFont, DateHelper.apiDateTimeToDisplayDate(placedOn)));
            //Spacing
            document.add(new Paragraph(""));
            //Line
            document.add(new Chunk(line));
            //Spacing
            document.add(new Paragraph(""));

            //Customer
            document.add(createHeadingParagraph(brandonFont, context.getString(StringIds.customer_heading)));
            document.add(createValueParagraph(brandonFont, customerName));
            document.add(new Paragraph(""));
            // TextUtils.isEmpty is true for null as well as "", so missing address lines are
            // skipped without leaving blank rows.
            if (!TextUtils.isEmpty(billingAddress1))
                document.add(createTextParagraph(brandonFont, billingAddress1));
            if (!TextUtils.isEmpty(billingAddress2))
                document.add(createTextParagraph(brandonFont, billingAddress2));
            if (!TextUtils.isEmpty(billingAddress3))
                document.add(createTextParagraph(brandonFont, billingAddress3));
            //Spacing
            document.add(new Paragraph(""));

            //Line
            document.add(new Chunk(line));
            //Spacing
            document.add(new Paragraph(""));

            // The advance block, with its own separator, appears only when advanceAmount is
            // non-empty.
            if (!TextUtils.isEmpty(advanceAmount)) {
                document.add(createHeadingParagraph(brandonFont, context.getString(StringIds.order_extra_heading)));
                document.add(createValueParagraph(brandonFont, advanceAmount));
                document.add(new Paragraph(""));
                //Line
                document.add(new Chunk(line));
                //Spacing
                document.add(new Paragraph(""));
            }

            //Product List
            //Title
            document.add(createTitleParagraph(brandonFont, context.getString(StringIds.product_list_title)));
            //Spacing
            document.add(new Paragraph(""));

            //Spacing
            document.add(new Paragraph(""));
            //Line
            document.add(new Chunk(line));

            // Item
            PdfPTable servicesTable[] = new PdfPTable[itemList.size() + 2];
            // The array has one table per product plus two more: index size for the summary rows
            // and index size + 1 for the total row.
            double totalAmount = 0;
            Font fontItemTitle = new Font(brandonFont, productFontSize);
            Font fontItemDescription = new Font(brandonFont, detailFontSize);

            HashMap<Double, Double> taxHashMap = new HashMap<>();

            for (int i = 0; i < itemList.size(); i++) {
                OrderProduct item = itemList.get(i);
                double rate = item.getRate();
                double discount = item.getDiscount();
                double quantity = item.getQuantity();
                // Discount is a percentage of the rate; for rate 200 and discount 10,
                // discountedItemRate is 200 - 2000 / 100 = 180.
                double discountedItemRate = rate - (discount * rate) / 100;

                // The added term multiplies by 0.0, so taxableAmount equals discountedItemRate;
                // with quantity 3 the example gives itemTotal 540.
                double taxableAmount = discountedItemRate + (discountedItemRate * 0.0) / 100;
                double itemTotal = taxableAmount * quantity;

                servicesTable[i] = new PdfPTable(3);
                // Relative widths 1:4:2 give the image about a seventh of the row, the name and
                // count about four sevenths, and the discount and line total the rest.
                servicesTable[i].setWidths(new float[]{1, 4, 2});
                servicesTable[i].setWidthPercentage(100);

                PdfPCell cellItemImage = createImageCell(context, item.getImage());
                PdfPCell mainCell = new PdfPCell(cellItemImage);
                mainCell.setBorder(PdfPCell.NO_BORDER);
                mainCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                mainCell.setVerticalAlignment(Element.ALIGN_CENTER);
                // The image spans all three rows of the item table: name and discount, count and
                // line total, then the two-column cell added last.
                mainCell.setRowspan(3);
                mainCell.setPadding(5f);
                servicesTable[i].addCell(mainCell);

                Phrase phraseItemTitle = new Phrase(item.getName(), fontItemTitle);
                PdfPCell cellItem = new PdfPCell(phraseItemTitle);
                cellItem.setBorder(PdfPCell.NO_BORDER);
                cellItem.setHorizontalAlignment(Element.ALIGN_LEFT);
                cellItem.setVerticalAlignment(Element.ALIGN_CENTER);
                cellItem.setPadding(5f);
                servicesTable[i].addCell(cellItem);

                Phrase phraseItemDiscount = new Phrase(
                        "(" + item.getDiscount() + "%)",
                        fontItemDescription);
                PdfPCell cellItemDiscount = new PdfPCell(phraseItemDiscount);
                cellItemDiscount.setBorder(0);
                cellItemDiscount.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cellItemDiscount.setVerticalAlignment(Element.ALIGN_RIGHT);
                cellItemDiscount.setPadding(5f);
                servicesTable[i].addCell(cellItemDiscount);

                Phrase phraseItemCount = new Phrase(
                        item.getQuantity() + " X " + item.getRate(),
                        fontItemDescription);
                PdfPCell cellItemCount = new PdfPCell(phraseItemCount);
                cellItemCount.setBorder(PdfPCell.NO_BORDER);
                cellItemCount.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                cellItemCount.setVerticalAlignment(Element.ALIGN_CENTER);
                cellItemCount.setPadding(5f);
                servicesTable[i].addCell(cellItemCount);

                Phrase phraseItemTotal = new Phrase(
                        discountedItemRate * quantity + "",
                        fontItemTitle);
                PdfPCell cellItemTotal = new PdfPCell(phraseItemTotal);
                cellItemTotal.setBorder(PdfPCell.NO_BORDER);
                cellItemTotal.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
                cellItemTotal.setVerticalAlignment(Element.ALIGN_RIGHT);
                cellItemTotal.setPadding(5f);
                servicesTable[i].addCell(cellItemTotal);

                Phrase phraseHsnCode = new Phrase(
                        null,
                        fontItemDescription);
                PdfPCell cellHsnCode = new PdfPCell(phraseHsnCode);
                cellHsnCode.setBorder(PdfPCell.NO_BORDER);
                cellHsnCode.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                cellHsnCode.setVerticalAlignment(Element.ALIGN_CENTER);
                cellHsnCode.setColspan(2);
                cellHsnCode.setPadding(5f);
                servicesTable[i].addCell(cellHsnCode);

                // totalAmount is a plain double sum; items of 540 and 99.5 print later as "639.5",
                // and some fractional sums can show long binary rounding digits.
                totalAmount += itemTotal;

                // Each product is its own table followed by an empty paragraph and a separator, so
                // rows are visually separated in the PDF.
                document.add(servicesTable[i]);
                document.add(new Paragraph(""));
                document.add(new Chunk(line));
            }
            //Product List End

            //Spacing
            document.add(new Paragraph(""));

            Font fontTotalTitle = new Font(brandonFont, headingFontSize, Font.NORMAL, BaseColor.BLACK);
            // The accent colour ties the total amount to the headings' colour.
            Font fontTotalAmount = new Font(brandonFont, titleFontSize, Font.NORMAL, getAccentColor());

            //Taxes

            servicesTable[itemList.size()] = new PdfPTable(1);
            servicesTable[itemList.size()].setWidths(new float[]{1});
            servicesTable[itemList.size()].getDefaultCell().setBorderWidth(0);
            servicesTable[itemList.size()].setWidthPercentage(100);

            Logger.logError("taxHashMap: " + taxHashMap.toString());
            for (Double tax : taxHashMap.keySet()) {
                PdfPTable taxTable = new PdfPTable(1);
                taxTable.setWidths(new float[]{1});
                taxTable.setWidthPercentage(100);

                String taxString = String.format(context.getString(StringIds.tax_summary_format), tax, taxHashMap.get(tax));
                Phrase taxPhrase = new Phrase(taxString, fontItemTitle);
                PdfPCell taxCell = new PdfPCell(taxPhrase);
                taxCell.setBorder(0);
                taxCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
                taxCell.setVerticalAlignment(PdfPCell.ALIGN_RIGHT);
                taxCell.setPadding(5f);
                taxTable.addCell(taxCell);
                servicesTable[itemList.size()].addCell(taxTable);
            }
            document.add(servicesTable[itemList.size()]);

            servicesTable[itemList.size() + 1] = new PdfPTable(2);
            // Two equal columns put the label on the left half and the amount on the right half of
            // the page width.
            servicesTable[itemList.size() + 1].setWidths(new float[]{1, 1});
            servicesTable[itemList.size() + 1].setWidthPercentage(100);

            Phrase phraseTotal = new Phrase("Total Amount: ", fontTotalTitle);
            PdfPCell cellTotal = new PdfPCell(phraseTotal);
            cellTotal.setBorder(0);
            cellTotal.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
            cellTotal.setPadding(5f);
            servicesTable[itemList.size() + 1].addCell(cellTotal);

            document.add(servicesTable[itemList.size() + 1]);

            // The total is printed with the same default double formatting as the line totals.
            Phrase phraseTotalAmount = new Phrase(totalAmount + "", fontTotalAmount);
            PdfPCell cellTotalAmount = new PdfPCell(phraseTotalAmount);
            cellTotalAmount.setBorder(0);
            cellTotalAmount.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
            cellTotalAmount.setPadding(5f);
            servicesTable[itemList.size() + 1].addCell(cellTotalAmount);

            document.add(servicesTable[itemList.size() + 1]);
            //Spacing
            document.add(new Paragraph(""));

            // Closing finishes the PDF structure; a file left without this call is not a readable
            // PDF.
            document.close();
            return pathName;
        } catch (IOException | DocumentException e) {
            // On failure only the message is logged and the method falls through to return "",
            // leaving whatever was already written at pathName.
            Logger.logError("createPdf: Error " + e.getLocalizedMessage());
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No application found to open this file.", Toast.LENGTH_SHORT).show();
        }
        // An empty string signals failure to the caller.
        return "";
    }


    /**
     * Same layout flow as createOrderPdf with a dispatch title, a single address value, no creator
     * metadata, and item values supplied as strings.
     */
    public static String createDispatchPdf(Context context, String orderNumber,
                                           String placedOn,
                                           String customerAddress,
                                           ArrayList<OrderDeliveryProduct> itemList) {
        try {
            String destination = FileUtils.getSubDirectory(context, context.getString(StringIds.pdf_folder));
            File file = new File(destination);
            String fileName = "Dispatch - " + orderNumber + ".pdf";
            String pathName = file + File.separator + fileName;
            // Resets the shared image base before any createImageCell call in this method, exactly
            // as createOrderPdf does.
            imageBaseUrl = System.getProperty("sales.uploadsUrl", "https://media.example/server/upload/system/") + "productImage/thumbnail/";
            // As in createOrderPdf, every existing entry in the PDF folder is deleted, so an order
            // PDF written earlier is removed too.
            if (file.isDirectory()) {
                String[] list = file.list();
                //noinspection ConstantConditions
                for (String aList : list) {
                    new File(file, aList).delete();
                }
            }

            Document document = new Document();
            PdfWriter.getInstance(document, new FileOutputStream(pathName));
            document.open();
            document.setPageSize(PageSize.A4);
            document.addCreationDate();
            document.addAuthor(context.getString(StringIds.dispatch_pdf_title));
            BaseFont brandonFont = BaseFont.createFont("assets/fonts/brandon_medium.otf", "UTF-8", true);
            LineSeparator line = new LineSeparator();
            // This separator uses alpha 68, slightly darker than the order PDF's 50.
            line.setLineColor(new BaseColor(0, 0, 0, 68));

            //Header
            //Title
            document.add(createTitleParagraph(brandonFont, context.getString(StringIds.dispatch_pdf_title)));
            //Spacing
            document.add(new Paragraph(""));
            //Line
            document.add(new Chunk(line));
            //Spacing
            document.add(new Paragraph(""));

            // Order Number
            document.add(createHeadingParagraph(brandonFont, context.getString(StringIds.dispatch_number_heading)));
            document.add(createValueParagraph(brandonFont, orderNumber));
            //Spacing
            document.add(new Paragraph(""));
            //Line
            document.add(new Chunk(line));
            //Spacing
            document.add(new Paragraph(""));

            //Date
            document.add(createHeadingParagraph(brandonFont, context.getString(StringIds.dispatch_date_heading)));
            document.add(createValueParagraph(brandonFont, DateHelper.apiDateTimeToDisplayDate(placedOn)));
            //Spacing
            document.add(new Paragraph(""));
            //Line
            document.add(new Chunk(line));
            //Spacing
            document.add(new Paragraph(""));

            //Delivery Address
            document.add(createHeadingParagraph(brandonFont, context.getString(StringIds.dispatch_address_heading)));
            // The whole address is printed as one large value paragraph rather than as separate
            // optional lines.
            document.add(createValueParagraph(brandonFont, customerAddress));
            //Spacing
            document.add(new Paragraph(""));

            //Line
            document.add(new Chunk(line));
            //Spacing
            document.add(new Paragraph(""));

            //Product List
            //Title
            document.add(createTitleParagraph(brandonFont, context.getString(StringIds.dispatch_product_list_title)));
            //Spacing
            document.add(new Paragraph(""));

            //Spacing
            document.add(new Paragraph(""));
            //Line
            document.add(new Chunk(line));

            // Item
            PdfPTable servicesTable[] = new PdfPTable[itemList.size() + 2];
            double totalAmount = 0;
            Font fontItemTitle = new Font(brandonFont, productFontSize);
            Font fontItemDescription = new Font(brandonFont, detailFontSize);

            HashMap<Double, Double> taxHashMap = new HashMap<>();

            for (int i = 0; i < itemList.size(); i++) {
                OrderDeliveryProduct item = itemList.get(i);

                servicesTable[i] = new PdfPTable(3);
                servicesTable[i].setWidths(new float[]{1, 4, 2});
                servicesTable[i].setWidthPercentage(100);

                // Rate, discount and quantity arrive as strings; a non-numeric value throws
                // NumberFormatException and a null throws NullPointerException, and neither is
                // among the caught exceptions, so both reach the caller.
                double rate = Double.parseDouble(item.getRate());
                double discount = Double.parseDouble(item.getDiscount());
                double quantity = Double.parseDouble(item.getQuantity());
                // Same percentage rule as the order PDF: rate "50" with discount "20" gives 50 -
                // 1000 / 100 = 40.
                double discountedItemRate = rate - (discount * rate) / 100;

                double taxableAmount = discountedItemRate + (discountedItemRate * 0.0) / 100;
                double itemTotal = taxableAmount * quantity;

                PdfPCell cellItemImage = createImageCell(context, item.getImage());
                PdfPCell mainCell = new PdfPCell(cellItemImage);
                mainCell.setBorder(PdfPCell.NO_BORDER);
                mainCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                mainCell.setVerticalAlignment(Element.ALIGN_CENTER);
                // The dispatch item table has only two rows, name and discount, then count and
                // total, so the image spans two rows.
                mainCell.setRowspan(2);
                mainCell.setPadding(5f);
                servicesTable[i].addCell(mainCell);

                Phrase phraseItemTitle = new Phrase(item.getName(), fontItemTitle);
                PdfPCell cellItem = new PdfPCell(phraseItemTitle);
                cellItem.setBorder(PdfPCell.NO_BORDER);
                cellItem.setHorizontalAlignment(Element.ALIGN_LEFT);
                cellItem.setVerticalAlignment(Element.ALIGN_CENTER);
                cellItem.setPadding(5f);
                servicesTable[i].addCell(cellItem);

                Phrase phraseItemDiscount = new Phrase(
                        "(" + item.getDiscount() + "%)",
                        fontItemDescription);
                PdfPCell cellItemDiscount = new PdfPCell(phraseItemDiscount);
                cellItemDiscount.setBorder(0);
                cellItemDiscount.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cellItemDiscount.setVerticalAlignment(Element.ALIGN_RIGHT);
                cellItemDiscount.setPadding(5f);
                servicesTable[i].addCell(cellItemDiscount);

                Phrase phraseItemCount = new Phrase(
                        item.getQuantity() + " * " + item.getRate(),
                        fontItemDescription);
                PdfPCell cellItemCount = new PdfPCell(phraseItemCount);
                cellItemCount.setBorder(PdfPCell.NO_BORDER);
                cellItemCount.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                cellItemCount.setVerticalAlignment(Element.ALIGN_CENTER);
                cellItemCount.setPadding(5f);
                servicesTable[i].addCell(cellItemCount);

                Phrase phraseItemTotal = new Phrase(
                        discountedItemRate * quantity + "",
                        fontItemTitle);
                PdfPCell cellItemTotal = new PdfPCell(phraseItemTotal);
                cellItemTotal.setBorder(PdfPCell.NO_BORDER);
                cellItemTotal.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
                cellItemTotal.setVerticalAlignment(Element.ALIGN_RIGHT);
                cellItemTotal.setPadding(5f);
                servicesTable[i].addCell(cellItemTotal);

                // Accumulates the same discounted value that is printed as the line total, since
                // taxableAmount equals discountedItemRate.
                totalAmount += itemTotal;

                document.add(servicesTable[i]);
                document.add(new Paragraph(""));
                document.add(new Chunk(line));
            }
            //Product List End

            //Taxes

            servicesTable[itemList.size()] = new PdfPTable(1);
            servicesTable[itemList.size()].setWidths(new float[]{1});
            servicesTable[itemList.size()].getDefaultCell().setBorderWidth(0);
            servicesTable[itemList.size()].setWidthPercentage(100);

            for (Double tax : taxHashMap.keySet()) {
                PdfPTable taxTable = new PdfPTable(1);
                taxTable.setWidths(new float[]{1});
                taxTable.setWidthPercentage(100);

                String taxString = String.format(context.getString(StringIds.tax_summary_format), tax, taxHashMap.get(tax));
                Phrase taxPhrase = new Phrase(taxString, fontItemTitle);
                PdfPCell taxCell = new PdfPCell(taxPhrase);
                taxCell.setBorder(0);
                taxCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
                taxCell.setVerticalAlignment(PdfPCell.ALIGN_RIGHT);
                taxCell.setPadding(5f);
                taxTable.addCell(taxCell);
                servicesTable[itemList.size()].addCell(taxTable);
            }
            document.add(servicesTable[itemList.size()]);

            //Spacing
            document.add(new Paragraph(""));

            Font fontTotalTitle = new Font(brandonFont, headingFontSize, Font.NORMAL, BaseColor.BLACK);
            Font fontTotalAmount = new Font(brandonFont, titleFontSize, Font.NORMAL, getAccentColor());


            servicesTable[itemList.size() + 1] = new PdfPTable(2);
            servicesTable[itemList.size() + 1].setWidths(new float[]{1, 1});
            servicesTable[itemList.size() + 1].setWidthPercentage(100);

            // The left half of the total row holds this fixed English label, not a string
            // resource.
            Phrase phraseTotal = new Phrase("Total Amount: ", fontTotalTitle);
            PdfPCell cellTotal = new PdfPCell(phraseTotal);
            cellTotal.setBorder(0);
            cellTotal.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
            cellTotal.setPadding(5f);
            servicesTable[itemList.size() + 1].addCell(cellTotal);

            document.add(servicesTable[itemList.size() + 1]);

            Phrase phraseTotalAmount = new Phrase(totalAmount + "", fontTotalAmount);
            PdfPCell cellTotalAmount = new PdfPCell(phraseTotalAmount);
            cellTotalAmount.setBorder(0);
            cellTotalAmount.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
            cellTotalAmount.setPadding(5f);
            servicesTable[itemList.size() + 1].addCell(cellTotalAmount);

            document.add(servicesTable[itemList.size() + 1]);
            //Spacing
            document.add(new Paragraph(""));

            // Closing here finishes the dispatch PDF before its path is returned.
            document.close();
            return pathName;
        } catch (IOException | DocumentException e) {
            Logger.logError("createPdf: Error " + e.getLocalizedMessage());
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No application found to open this file.", Toast.LENGTH_SHORT).show();
        }
        return "";
    }

    /**
     * Opaque RGB (0, 153, 204) is used for headings and the total amount; a new instance is
     * created on each call.
     */
    private static BaseColor getAccentColor() {
        return new BaseColor(0, 153, 204, 255);
    }

    /**
     * Titles are upper-cased with the default locale and centred, in black at the title size.
     */
    private static Paragraph createTitleParagraph(BaseFont brandonFont, String title) {
        Font fontTitle = new Font(brandonFont, titleFontSize, Font.NORMAL, BaseColor.BLACK);
        Chunk phraseTitle = new Chunk(title.toUpperCase(), fontTitle);
        Paragraph _titleParagraph = new Paragraph(phraseTitle);
        _titleParagraph.setAlignment(Element.ALIGN_CENTER);
        return _titleParagraph;
    }

    /**
     * Headings are left-aligned in the accent colour at the heading size, above each large value.
     */
    private static Paragraph createHeadingParagraph(BaseFont brandonFont, String heading) {
        Font fontHeading = new Font(brandonFont, headingFontSize, Font.NORMAL, getAccentColor());
        Chunk phraseHeading = new Chunk(heading, fontHeading);
        Paragraph _heading = new Paragraph(phraseHeading);
        return _heading;
    }

    /**
     * Values use the largest size so order number, date, customer and amounts stand out under
     * their headings.
     */
    private static Paragraph createValueParagraph(BaseFont brandonFont, String value) {
        Font fontValue = new Font(brandonFont, valueFontSize, Font.NORMAL, BaseColor.BLACK);
        Chunk phraseValue = new Chunk(value, fontValue);
        Paragraph _value = new Paragraph(phraseValue);
        return _value;
    }

    /**
     * Same size as a heading but in black; the order PDF uses it for the billing address lines.
     */
    private static Paragraph createTextParagraph(BaseFont brandonFont, String text) {
        Font fontHeading = new Font(brandonFont, headingFontSize, Font.NORMAL, BaseColor.BLACK);
        Chunk phraseText = new Chunk(text, fontHeading);
        Paragraph _text = new Paragraph(phraseText);
        return _text;
    }


    /**
     * Sends the PDF through ACTION_SEND; pathName must be a non-empty path returned by a create
     * method, because getUriForFile throws IllegalArgumentException for files outside the
     * provider's configured paths.
     */
    public static void sharePdf(Context context, String pathName) {
        // The authority is the package name plus ".fileprovider", so it must match the provider
        // declared in the app manifest.
        Uri uri = FileProvider.getUriForFile(context,
                context.getApplicationContext()
                        .getPackageName() + ".fileprovider", new File(pathName));
        Intent target = new Intent();
        target.setAction(Intent.ACTION_SEND);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application context.
        target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        target.setType("application/pdf");
        target.putExtra(Intent.EXTRA_STREAM, uri);
        // Throws ActivityNotFoundException if no installed app accepts the send intent.
        context.startActivity(target);
    }

    /**
     * Opens the PDF in a viewer through the same FileProvider as sharePdf. Throws
     * ActivityNotFoundException when no app views application/pdf.
     */
    public static void openPdf(Context context, String pathName) {
        Uri uri = FileProvider.getUriForFile(context,
                context.getApplicationContext()
                        .getPackageName() + ".fileprovider", new File(pathName));
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(uri, "application/pdf");
        // The read grant lets the viewer open the content URI without storage permission, and
        // NEW_TASK allows launching from a non-Activity context.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(target);
    }

}
